// Stand-in for the backend's address book permission endpoint (AddressBookPermissionService).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.Workbench.contains;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AddressBook {

    static void routes(StandInServer s) {
        // users: {addressBooks: ["internal", "external", "owner"]} the address books the user may view
        s.on("user/getAddressBookPermission", req -> {
            JsonArray books = req.user.getAsJsonArray("addressBooks");
            JsonObject o = new JsonObject();
            for (String book : new String[]{"internal", "external", "owner"}) o.addProperty(book, contains(books, book));
            return ok(o);
        });
    }
}
