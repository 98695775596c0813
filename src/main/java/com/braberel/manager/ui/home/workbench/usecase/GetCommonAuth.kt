/*
 * Supplies the user's common permission flags as a use case with no parameters, delegating to
 * WorkbenchRepository.getCommonAuth.
 */
package com.braberel.manager.ui.home.workbench.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.home.workbench.bean.WorkbenchCommonAuth
import com.braberel.manager.ui.home.workbench.repository.WorkbenchRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetCommonAuth @Inject constructor(private val workbenchRepository: WorkbenchRepository) : UseCase<WorkbenchCommonAuth,
        UseCase.None>() {
    /**
     * Returns the repository Observable unchanged; params carries no data and is ignored.
     */
    public override fun run(params: None): Observable<WorkbenchCommonAuth> = workbenchRepository.getCommonAuth()
}
