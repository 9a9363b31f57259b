package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.modelkeys.ModelKeys
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ModelExtras
) {
    /**
     * A stored model of the matching class is reused. Otherwise a new one is created and stored
     * under key, replacing whatever model of another type was there.
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ModelKeys.defaultKey(modelClass)
    ): T {
        val model = store[key]
        return when {
            modelClass.isInstance(model) -> {
                val onRequery = factory
                if (onRequery is ViewModelProvider.OnRequeryFactory) {
                    // model cannot be null here, because isInstance(null) is false.
                    onRequery.onRequery(model!!)
                }
                model as T
            }

            else -> {
                val mutableExtras = MutableModelExtras(extras)

                // The key is put into the extras handed to the factory, so the factory can read
                // which key it is creating for.
                mutableExtras[ModelKeys.ModelKey] = key
                val viewModel = createViewModel(factory, modelClass, mutableExtras)

                store.put(key, viewModel)

                viewModel
            }
        }
    }

}
