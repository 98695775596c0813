/*
 * Use case that loads meter-reading types as MenuTypeBean entries from MainRepository, taking no
 * input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.model.bean.MenuTypeBean

import javax.inject.Inject

class GetMeterReadingTypes @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<MenuTypeBean>, UseCase.None>() {
    /**
     * Pure delegation to the repository; the None argument carries nothing.
     */
    override fun run(params: None) = mainRepository.getMeterReadingTypes()
}
