/*
 * Use case wrapper: run forwards Params.type unchanged to WorkbenchRepository.getTasks and returns
 * its Observable, so the type is not checked at this level.
 */
package com.braberel.manager.ui.home.workbench.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask
import com.braberel.manager.ui.home.workbench.repository.WorkbenchRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Emits the tasks of the type in Params (1 to do, 2 plans) taken from the repository.
 */
class GetTasks @Inject constructor(private val workbenchRepository: WorkbenchRepository) : UseCase<List<WorkbenchTask>,
        GetTasks.Params>() {
    public override fun run(params: Params): Observable<List<WorkbenchTask>> = workbenchRepository.getTasks(params.type)

    data class Params(val type: String)
}
