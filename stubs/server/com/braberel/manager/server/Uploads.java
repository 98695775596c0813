// Stand-in for the backend's picture upload (the uama image uploader posts type and files): keeps each file and answers their paths.
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Uploads {

    static void routes(StandInServer s) {
        // images: {path, type, size}; a path is relative to the API address
        s.on("old/AppWorkerAction!uploadPic.action", req -> {
            if (req.files.isEmpty()) return error("101", "请选择图片");
            List<String> paths = new ArrayList<>();
            for (StandInServer.Part part : req.files) {
                String id = Records.nextId(s, "images", "id");
                String path = "upload/" + id + "_" + part.fileName;
                JsonObject image = new JsonObject();
                image.addProperty("id", id);
                image.addProperty("path", path);
                image.addProperty("type", req.param("type"));
                image.addProperty("size", part.bytes.length);
                s.records("images").add(image);
                paths.add(path);
            }
            return ok(paths);
        });
    }
}
