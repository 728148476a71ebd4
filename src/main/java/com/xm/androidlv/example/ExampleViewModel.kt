/*
 * Starts the home-data load once, when the view model is built, and keeps the repository's
 * LiveData for the UI.
 */
package com.xm.androidlv.example

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.xm.androidlv.net.resource.Resource

class ExampleViewModel(repo: ExampleRepo) : ViewModel() {
    val exampleData: LiveData<Resource<ExampleData>> = repo.loadExample()
}
