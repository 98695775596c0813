/*
 * Use case loading community groups and the location as one combined CommunityGroupsAndExpLocation
 * value from MainRepository.
 */
package com.braberel.manager.core.main.usecase

import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.main.bean.CommunityGroupsAndExpLocation
import com.braberel.manager.core.main.repository.MainRepository

import javax.inject.Inject

class GetGroupListAndExpLoc @Inject constructor(private val mainRepository: MainRepository) :
        UseCase<CommunityGroupsAndExpLocation, UseCase.None>() {

    /**
     * A single repository call yields both parts, so callers get them together; params is unused.
     */
    override fun run(params: UseCase.None) = mainRepository.getGroupListAndExpLoc()

}
