package me.pridanix.BotMaker.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class AuthUtil {
    private final String ROLE_URL = System.getProperty("purebm.roles", "https://roles-service.example/api/roles/");
    private final Path SUB_PATH = Path.of(System.getProperty("user.home")).resolve(".runelite/pure-script-builder/uuid");
    private final Gson gson = new Gson();

    @SneakyThrows
    public List<String> getRoles(String userId) {
        HttpClient client = HttpClient.newHttpClient();
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(ROLE_URL + userId))
                .build();

        HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());

        System.out.println(request.uri().toString());
        if (response.statusCode() == 200) {
            // Parse the JSON response into a JsonObject
            String jsonResponse = response.body();
            JsonObject data = gson.fromJson(jsonResponse, JsonObject.class);

            // Access the "roles" key
            JsonArray roles = data.getAsJsonArray("roles");

            // Convert JsonArray to List<String>
            Type listType = new TypeToken<List<String>>() {}.getType();
            return gson.fromJson(roles, listType);
        } else {
            return new ArrayList<>();
        }
    }

    public boolean userHasRole(String userId, String roleId) {
        return getRoles(userId).contains(roleId);
    }

    public boolean userHasRole(String roleId) {
        return userHasRole(getUuid(), roleId);
    }

    private String getUuid() {
        try {
            return Files.readString(SUB_PATH);
        } catch (IOException e) {
            return "0";
        }
    }
}
