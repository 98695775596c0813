/*
 * Binds each repository interface to its Network implementation. Anything that asks for
 * MainRepository, WorkbenchRepository or MiddlePageRepository receives that network class, which
 * Dagger must itself be able to construct.
 */
package com.braberel.manager.core.di;

import com.braberel.manager.core.main.repository.MainRepository;
import com.braberel.manager.ui.home.workbench.repository.WorkbenchRepository;
import com.braberel.manager.ui.middlepage.repository.MiddlePageRepository;

import dagger.Binds;
import dagger.Module;

/**
 * 各仓库接口由其网络实现提供。
 */
@Module
public abstract class ApplicationModule {

    @Binds
    abstract MainRepository mainRepository(MainRepository.Network network);

    @Binds
    abstract WorkbenchRepository workbenchRepository(WorkbenchRepository.Network network);

    @Binds
    abstract MiddlePageRepository middlePageRepository(MiddlePageRepository.Network network);
}
