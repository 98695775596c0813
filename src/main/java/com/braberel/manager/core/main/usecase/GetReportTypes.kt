/*
 * Use case that loads report types as OrderTypeBean entries from MainRepository, with no input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.model.bean.OrderTypeBean

import javax.inject.Inject

class GetReportTypes @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<OrderTypeBean>, UseCase.None>() {

    /**
     * params is unused; no sorting or filtering happens before the list is returned.
     */
    override fun run(params: None) = mainRepository.getReportTypes()
}
