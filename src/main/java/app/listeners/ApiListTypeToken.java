package app.listeners;

import com.selvabex.freevpn.model.Api;
import com.selvabex.freevpn.view.ServerFreeFragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<Api> as this subclass's generic argument. The constructor stores nothing.
 */
public class ApiListTypeToken extends TypeToken<List<Api>> {
    public ApiListTypeToken(ServerFreeFragment.ServerListLoader loader) {}
}
