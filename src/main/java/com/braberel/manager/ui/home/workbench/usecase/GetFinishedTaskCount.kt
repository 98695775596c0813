/*
 * Supplies the count of finished tasks as a use case with no parameters, delegating to
 * WorkbenchRepository.getFinishedTaskCount without transforming the result.
 */
package com.braberel.manager.ui.home.workbench.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.home.workbench.bean.WorkbenchFinishedTaskCount
import com.braberel.manager.ui.home.workbench.repository.WorkbenchRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetFinishedTaskCount @Inject constructor(private val workbenchRepository: WorkbenchRepository) : UseCase<WorkbenchFinishedTaskCount,
        UseCase.None>() {
    /**
     * Returns the repository Observable unchanged; params carries no data and is ignored.
     */
    public override fun run(params: None): Observable<WorkbenchFinishedTaskCount> = workbenchRepository.getFinishedTaskCount()
}
