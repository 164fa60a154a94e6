/*
 * Koin definitions. One shared RemoteDataSource is passed to both repositories through get(), and
 * each ViewModel gets its constructor argument the same way, within the screen that asks for it.
 */
package com.app.main

import com.core.viewmodel.SettingsViewModel
import com.garvafen.datasource.FeedbackRepository
import com.garvafen.datasource.RemoteDataSource
import com.garvafen.datasource.UpdateRepository
import com.viewmodel.feedback.FeedbackViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single { RemoteDataSource() }
    single { FeedbackRepository(get()) }
    single { UpdateRepository(get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel { SettingsViewModel(get()) }
}
