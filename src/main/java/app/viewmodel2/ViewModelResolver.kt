/*
 * Finds a ViewModel in a ViewModelStore by key and, when it is missing, creates one through the
 * factory and stores it for later lookups.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    /**
     * The default key joins a fixed prefix with the qualified class name, so calls for the same
     * class share one instance. A stored model of a different type under the key is replaced by a
     * new one. An OnRequeryFactory is told whenever an existing model is reused.
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.qualifiedName
    ): T {
        val model = store[key]
        return when {
            modelClass.isInstance(model) -> {
                val onRequery = factory
                if (onRequery is ViewModelProvider.OnRequeryFactory) {
                    onRequery.onRequery(model!!)
                }
                model as T
            }

            else -> {
                // Adding VIEW_MODEL_KEY to a copy leaves the shared extras unchanged, while the
                // factory can still read the key.
                val mutableExtras = MutableCreationExtras(extras)

                mutableExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
                val viewModel = factory.create(modelClass, mutableExtras)

                store.put(key, viewModel)

                viewModel
            }
        }
    }

}
