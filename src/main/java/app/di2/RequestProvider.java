/*
 * Supplies a ContainerPickerUseCase from the module's provideContainerNotifier, passing the
 * UserRepository and then the ContainerRepository; a null result throws NullPointerException
 * before the cast.
 */
package app.di2;

import app.container.ContainerRepository;
import app.containerpicker.ContainerPickerUseCase;
import app.repository.UserRepository;

public abstract class RequestProvider implements dagger.internal.Factory {
    public static ContainerPickerUseCase provide(AppModule module, UserRepository userRepository, ContainerRepository containerRepository) {
        return (ContainerPickerUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContainerNotifier(userRepository, containerRepository));
    }
}
