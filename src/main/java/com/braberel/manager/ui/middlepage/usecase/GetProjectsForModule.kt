/*
 * Use case that returns the project list from MiddlePageRepository.getProjectsForModule. Its
 * parameter type is UseCase.None, and run ignores the argument.
 */
package com.braberel.manager.ui.middlepage.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.repository.MiddlePageRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetProjectsForModule @Inject constructor(private val middlePageRepository: MiddlePageRepository)
    : UseCase<List<MiddlePageProject>, UseCase.None>() {

    override fun run(params: None): Observable<List<MiddlePageProject>> {
        return middlePageRepository.getProjectsForModule()
    }

}
