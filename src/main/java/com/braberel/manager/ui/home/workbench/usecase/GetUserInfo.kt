/*
 * Supplies the workbench user info as a use case with no parameters, delegating to
 * WorkbenchRepository.getUserInfo without transforming the result.
 */
package com.braberel.manager.ui.home.workbench.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import com.braberel.manager.ui.home.workbench.repository.WorkbenchRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetUserInfo @Inject constructor(private val workbenchRepository: WorkbenchRepository) : UseCase<WorkbenchUserInfo,
        UseCase.None>() {
    /**
     * Returns the repository Observable unchanged; params carries no data and is ignored.
     */
    public override fun run(params: None): Observable<WorkbenchUserInfo> = workbenchRepository.getUserInfo()
}
