/*
 * Dagger subcomponent for the device warning list screen. It injects DeviceWarningListActivity,
 * binds the warning repository and adds the list ViewModel to the multibound ViewModel map under
 * its class.
 */
package com.braberel.manager.core.di;

import androidx.lifecycle.ViewModel;

import com.braberel.manager.ui.devicewarning.DeviceWarningListActivity;
import com.braberel.manager.ui.devicewarning.repository.DeviceWarningRepository;
import com.braberel.manager.ui.devicewarning.viewmodel.DeviceWarningListViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.IntoMap;

/** 设备告警列表 */
@Subcomponent(modules = DeviceWarningListComponent.DeviceWarningListModule.class)
public interface DeviceWarningListComponent {

    void inject(DeviceWarningListActivity activity);

    @Subcomponent.Builder
    interface Builder {
        DeviceWarningListComponent build();
    }

    @Module
    abstract class DeviceWarningListModule {

        /**
         * This is the same binding as in DeviceWarningConfirmComponent; the two subcomponents are
         * separate graphs, so neither sees the other's bindings.
         */
        @Binds
        abstract DeviceWarningRepository repository(DeviceWarningRepository.Network network);

        @Binds
        @IntoMap
        @ViewModelKey(DeviceWarningListViewModel.class)
        abstract ViewModel deviceWarningListViewModel(DeviceWarningListViewModel viewModel);
    }
}
