/*
 * Use case that looks up one project for a coordinate pair. It passes the Params fields straight
 * to MiddlePageRepository.getProjectByLocation and returns that Observable unchanged.
 */
package com.braberel.manager.ui.middlepage.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.repository.MiddlePageRepository
import io.reactivex.Observable
import javax.inject.Inject

class GetProjectByLocation @Inject constructor(private val middlePageRepository: MiddlePageRepository)
    : UseCase<MiddlePageProject, GetProjectByLocation.Params>() {

    override fun run(params: Params): Observable<MiddlePageProject> {
        return middlePageRepository.getProjectByLocation(params.longitude, params.latitude)
    }

    /**
     * Coordinates stay strings throughout, and nothing here parses or range-checks them.
     */
    class Params(val longitude: String, val latitude: String)

}
