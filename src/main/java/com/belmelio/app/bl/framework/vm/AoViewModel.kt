/*
 * Holds an injected add-ons source and a LiveData for add-ons list states; the class itself loads
 * and posts nothing.
 */
package com.belmelio.app.bl.framework.vm

import com.belmelio.app.addons.model.AddOnsListModel
import javax.inject.Inject
import unnamed.AoSourceHolder
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import androidx.lifecycle.ViewModel

class AoViewModel @Inject constructor(val aoRepository: AoSourceHolder) : ViewModel() {

    val addOnsLiveData = MutableLiveData <Resource<AddOnsListModel>>()

}
