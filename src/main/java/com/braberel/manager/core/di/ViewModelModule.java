/*
 * Root-level ViewModel bindings. ViewModelFactory serves as ViewModelProvider.Factory, and the
 * app-version, main, workbench and middle-page ViewModels go into the class-keyed map that the
 * factory reads.
 */
package com.braberel.manager.core.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.braberel.manager.core.main.viewmodel.AppVersionViewModel;
import com.braberel.manager.core.main.viewmodel.MainViewModel;
import com.braberel.manager.ui.home.workbench.viewmodel.WorkbenchViewModel;
import com.braberel.manager.ui.middlepage.viewmodel.MiddlePageViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    /**
     * Screens that inject ViewModelProvider.Factory get ViewModelFactory. Its create throws for
     * any ViewModel that is missing from the map of the graph it came from.
     */
    @Binds
    abstract ViewModelProvider.Factory viewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(AppVersionViewModel.class)
    abstract ViewModel appVersionViewModel(AppVersionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    abstract ViewModel mainViewModel(MainViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WorkbenchViewModel.class)
    abstract ViewModel workbenchViewModel(WorkbenchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MiddlePageViewModel.class)
    abstract ViewModel middlePageViewModel(MiddlePageViewModel viewModel);
}
