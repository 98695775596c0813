/*
 * Use case that loads inspection decoration contents as DecorationContentBean entries from
 * MainRepository, with no input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.ui.inspection.bean.DecorationContentBean

import javax.inject.Inject

class GetInspectionDecorationContents @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<DecorationContentBean>, UseCase.None>() {
    /**
     * params is unused; the list is returned exactly as the repository supplies it.
     */
    override fun run(params: None) = mainRepository.getInspectionDecorationContents()
}
