/*
 * Use case that fetches the project list for one task type. It unwraps Params and forwards the
 * type string to MiddlePageRepository.getProjectsForTask.
 */
package com.braberel.manager.ui.middlepage.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.repository.MiddlePageRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetProjectsForTask @Inject constructor(private val middlePageRepository: MiddlePageRepository)
    : UseCase<List<MiddlePageProject>, GetProjectsForTask.Params>() {

    override fun run(params: Params): Observable<List<MiddlePageProject>> {
        return middlePageRepository.getProjectsForTask(params.type)
    }

    /**
     * The type string goes to the repository as given, with no check here.
     */
    class Params(val type: String)
}
