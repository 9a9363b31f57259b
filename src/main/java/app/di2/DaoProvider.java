/*
 * Supplies a ChatRepository by passing the RestApi and GripDatabase to the module's
 * provideChatRepository; a null result throws NullPointerException before the cast.
 */
package app.di2;

import app.chat.ChatRepository;
import app.network.RestApi;

import com.zenredor.database.GripDatabase;

public abstract class DaoProvider implements dagger.internal.Factory {
    public static ChatRepository provide(AppModule module, RestApi restApi, GripDatabase database) {
        return (ChatRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChatRepository(restApi, database));
    }
}
