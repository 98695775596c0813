/*
 * Use case that loads decoration stages as DecorationStage entries from MainRepository, with no
 * input.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.repository.MainRepository
import com.braberel.manager.ui.decoration.bean.DecorationStage

import javax.inject.Inject

class GetDecorationStages @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<List<DecorationStage>, UseCase.None>() {
    /**
     * Pure delegation: params is unused and the repository result is passed on unchanged.
     */
    override fun run(params: None) = mainRepository.getDecorationStages()
}
