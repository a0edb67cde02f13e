package app.listeners;

import com.selvabex.freevpn.model.Api;
import com.selvabex.freevpn.view.ServerFreeFragment;

import java.util.List;

/**
 * Keeps List<Api> as this subclass's generic argument. The constructor stores nothing.
 */
public class ApiListTypeToken extends h.g.d.c0.a<List<Api>> {
    public ApiListTypeToken(ServerFreeFragment.ServerListLoader loader) {}
}
