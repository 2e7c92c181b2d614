package com.obsalio;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Writes a profile attribute as the list of its change requests; an attribute nothing was set on
 * is left out.
 */
class NMProfileAttributeSerializer implements JsonSerializer<NMProfileAttribute<?>> {

    @Override
    public JsonElement serialize(NMProfileAttribute<?> attribute, Type type, JsonSerializationContext context) {
        List<?> changes = attribute.getNmProfileAttributeChangeRequests();
        if (changes == null || changes.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return context.serialize(changes);
    }
}
