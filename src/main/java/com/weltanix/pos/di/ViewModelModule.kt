/*
 * Provides an unscoped MainScope, so each injection gets a new CoroutineScope.
 */
package com.weltanix.pos.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@Module
class ViewModelModule {

    @Provides
    fun provideMainScope(): CoroutineScope = MainScope()

}
