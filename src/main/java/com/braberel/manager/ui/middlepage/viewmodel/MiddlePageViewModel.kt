/*
 * Loads community project lists through the injected use cases, sorts them off the main thread and
 * publishes them through LiveData. Every loaded list also replaces the whole MiddlePageProject
 * table. Because search reads from that table, its results cover only the projects from the most
 * recent load. A lookup by coordinates posts a single project without sorting.
 */
package com.braberel.manager.ui.middlepage.viewmodel

import androidx.lifecycle.MutableLiveData

import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.interactor.UseCase
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject_Table
import com.braberel.manager.ui.middlepage.usecase.GetProjectByLocation
import com.braberel.manager.ui.middlepage.usecase.GetProjectsForModule
import com.braberel.manager.ui.middlepage.usecase.GetProjectsForTask
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.InternalAdapter
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MiddlePageViewModel @Inject constructor(
	private val getProjectsForTask: GetProjectsForTask,
	private val getProjectsForModule: GetProjectsForModule,
	private val getProjectByLocation: GetProjectByLocation
) : BaseViewModel() {

	val projectsForTask = MutableLiveData<List<MiddlePageProject>>()
	val projectsForModule = MutableLiveData<List<MiddlePageProject>>()
	val searchResult = MutableLiveData<List<MiddlePageProject>>()
	val projectByLocation = MutableLiveData<MiddlePageProject>()

	fun getProjectsForTask(type: String) {
		this.getProjectsForTask.execute(GetProjectsForTask.Params(type)).compose(transformer()).subscribe({ middlePageProjectList ->
			projectsForTask.value = middlePageProjectList

			saveProjects(middlePageProjectList)
		}, handleError())
	}

	/**
	 * The delete and the insert run inside one asynchronous transaction, so the table is replaced
	 * by the new list rather than merged with older rows.
	 */
	private fun saveProjects(middlePageProjectList: List<MiddlePageProject>) {
		val database = FlowManager.getDatabase(AppDatabase::class.java)
		database.beginTransactionAsync({ databaseWrapper ->
			SQLite.delete(MiddlePageProject::class.java).execute(databaseWrapper)

			FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(MiddlePageProject::class.java) as InternalAdapter<MiddlePageProject>)
					.addAll(middlePageProjectList)
					.build()
					.execute(databaseWrapper)
		}).execute()
	}

	/**
	 * Matches community names that contain the keyword anywhere. The query runs asynchronously and
	 * its callback sets searchResult. An empty keyword gives the pattern %% and returns every
	 * stored row.
	 */
	fun search(keyword: String) {
		SQLite.select()
				.from(MiddlePageProject::class)
				.where(MiddlePageProject_Table.communityName.like("%$keyword%"))
				.async()
				.queryListResultCallback { _, tResult ->
					searchResult.value = tResult
				}.execute()
	}

	fun loadProjectsForModule() {
		this.getProjectsForModule.execute(UseCase.None()).compose(transformer()).subscribe({ middlePageProjectList ->
			projectsForModule.value = middlePageProjectList

			saveProjects(middlePageProjectList)
		}, handleError())
	}

	fun getProjectByLocation(longitude: Double, latitude: Double) {
		// This skips the sorting transformer; errors from this call go to handleError().
		getProjectByLocation.execute(GetProjectByLocation.Params(longitude.toString(), latitude.toString())).subscribe({
			projectByLocation.value = it
		}, handleError())
	}

	/**
	 * Switches to the computation scheduler and flattens the emitted list into single projects. It
	 * then regroups them by region, flattens them again and collects everything into one list
	 * sorted by MiddlePageProjectComparator. Finally it moves back to the main thread so LiveData
	 * values can be set directly. The final order comes from the comparator alone.
	 */
	private fun transformer(): ObservableTransformer<List<MiddlePageProject>, List<MiddlePageProject>> {
		return ObservableTransformer {
			it.observeOn(Schedulers.computation())
					.flatMap { Observable.fromIterable(it) }
					.groupBy { it.regionName }
					.flatMap { it.toList().toObservable() }
					.flatMap { Observable.fromIterable(it) }
					.toSortedList(MiddlePageProjectComparator()).toObservable()
					.observeOn(mainThread)
		}
	}
}
