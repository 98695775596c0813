/*
 * Use case that reads the current AppVersion from MainRepository without taking any input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.core.util.AppVersion

import javax.inject.Inject

class GetAppVersion @Inject constructor(private val mainRepository: MainRepository):
        UseCase<AppVersion, UseCase.None>() {
    /**
     * The None argument is unused; the result comes straight from the repository call.
     */
    override fun run(params: None) = mainRepository.getAppVersion()
}
