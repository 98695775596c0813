/*
 * Use case returning device warning categories as MenuTypeBean entries from MainRepository, taking
 * no input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.model.bean.MenuTypeBean

import javax.inject.Inject

class GetDeviceWarningCategories @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<MenuTypeBean>, UseCase.None>() {
    /**
     * Differs from GetDeviceCategories only in the repository method it calls; params is unused.
     */
    override fun run(params: None) = mainRepository.getDeviceWarningCategories()
}
