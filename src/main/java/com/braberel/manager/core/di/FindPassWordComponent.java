/*
 * Declares a Dagger subcomponent for the password-recovery screens. It injects
 * FindPassWordFragment and SetNewPassWordActivity. Its module binds FindPassWordRepository to the
 * NetWork implementation and adds three ViewModels to the class-keyed map. These map entries exist
 * only in this subcomponent's graph. So a ViewModelFactory resolved here can create them, while
 * one resolved in the parent graph throws for them.
 */
package com.braberel.manager.core.di;

import androidx.lifecycle.ViewModel;

import com.braberel.manager.ui.findpsd.SetNewPassWordActivity;
import com.braberel.manager.ui.findpsd.fragment.FindPassWordFragment;
import com.braberel.manager.ui.findpsd.repository.FindPassWordRepository;
import com.braberel.manager.ui.findpsd.viewmodel.FindPassWordViewModel;
import com.braberel.manager.ui.findpsd.viewmodel.SetNewPassWordViewModel;
import com.braberel.manager.ui.findpsd.viewmodel.VerifyCodeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.IntoMap;

/** 找回密码 */
@Subcomponent(modules = FindPassWordComponent.FindPassWordModule.class)
public interface FindPassWordComponent {

    void inject(FindPassWordFragment fragment);

    void inject(SetNewPassWordActivity activity);

    /**
     * The Builder takes no arguments, so every dependency outside this module comes from the
     * parent component that exposes the builder.
     */
    @Subcomponent.Builder
    interface Builder {
        FindPassWordComponent build();
    }

    @Module
    abstract class FindPassWordModule {

        @Binds
        abstract FindPassWordRepository repository(FindPassWordRepository.NetWork network);

        @Binds
        @IntoMap
        @ViewModelKey(FindPassWordViewModel.class)
        abstract ViewModel findPassWordViewModel(FindPassWordViewModel viewModel);

        @Binds
        @IntoMap
        @ViewModelKey(VerifyCodeViewModel.class)
        abstract ViewModel verifyCodeViewModel(VerifyCodeViewModel viewModel);

        @Binds
        @IntoMap
        @ViewModelKey(SetNewPassWordViewModel.class)
        abstract ViewModel setNewPassWordViewModel(SetNewPassWordViewModel viewModel);
    }
}
