package app.di2;

import app.container.ContainerRepository;
import app.containerpicker.ContainerPickerUseCase;
import app.repository.UserRepository;

public abstract class RequestProvider implements fb.d_2 {
    public static ContainerPickerUseCase provide(AppModule module, UserRepository userRepository, ContainerRepository containerRepository) {
        // Built by provideContainerNotifier and cast to ContainerPickerUseCase, so that method's
        // return type must stay compatible.
        return (ContainerPickerUseCase)fb.c_2.d(module.provideContainerNotifier(userRepository, containerRepository));
    }
}
