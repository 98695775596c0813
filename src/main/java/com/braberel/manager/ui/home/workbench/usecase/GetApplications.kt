/*
 * Supplies the common and full app lists as a use case with no parameters, delegating to
 * WorkbenchRepository.getApps.
 */
package com.braberel.manager.ui.home.workbench.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.allapps.bean.AllAppsBean
import com.braberel.manager.ui.home.workbench.repository.WorkbenchRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetApplications @Inject constructor(private val workbenchRepository: WorkbenchRepository) : UseCase<AllAppsBean,
        UseCase.None>() {
    /**
     * Returns the repository Observable unchanged; params carries no data and is ignored.
     */
    public override fun run(params: None): Observable<AllAppsBean> = workbenchRepository.getApps()
}
