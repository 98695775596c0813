/*
 * Use case that loads inspection decoration stages as DecorationPhaseBean entries from
 * MainRepository, with no input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.ui.inspection.bean.DecorationPhaseBean

import javax.inject.Inject

class GetInspectionDecorationStages @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<DecorationPhaseBean>, UseCase.None>() {
    /**
     * Unlike GetDecorationStages, this uses the inspection bean type and repository method; params
     * is unused.
     */
    override fun run(params: None) = mainRepository.getInspectionDecorationStages()
}
