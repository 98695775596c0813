/*
 * Use case that loads the BusinessOrderStoreBean store list from MainRepository, taking no input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.ui.businessorder.bean.BusinessOrderStoreBean

import javax.inject.Inject

class GetAuthStores @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<BusinessOrderStoreBean>, UseCase.None>() {
    /**
     * params is ignored, so any UseCase.None instance works; nothing is filtered or cached here.
     */
    override fun run(params: None) = mainRepository.getAuthStores()
}
