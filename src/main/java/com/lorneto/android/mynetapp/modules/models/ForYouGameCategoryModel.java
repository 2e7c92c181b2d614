/*
 * Serves two roles. Gson fills games and categories from the games response, while a feed row
 * built with the constructor carries only categoryInfo. getGamesOfCategory picks out the games of
 * one category id from the loaded games list.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.google.gson.annotations.SerializedName;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;
import java.util.List;

/**
 * The games response (every game and the list of categories) and, in the feed, one games row: a
 * category with the games shown under it.
 */
public class ForYouGameCategoryModel extends BaseModel {

    @SerializedName("games")
    private List<GameEntity> games;

    @SerializedName("categories")
    private List<GameCategory> categories;

    /**
     * It has no annotation, so Gson fills it only from a JSON key of the same name; rows set it in
     * the constructor.
     */
    private GameCategory categoryInfo;

    public ForYouGameCategoryModel(GameCategory categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<GameEntity> getGames() {
        return games;
    }

    public void setGames(List<GameEntity> games) {
        this.games = games;
    }

    /**
     * Never null, so a response without categories gives no rows.
     */
    public List<GameCategory> getCategories() {
        // On a null list each call returns a new empty list, so adding to the result does not
        // change the model.
        return categories != null ? categories : new ArrayList<>();
    }

    public GameCategory getCategoryInfo() {
        return categoryInfo;
    }

    /**
     * The games whose categories hold the given id, in response order.
     */
    public List<GameEntity> getGamesOfCategory(String categoryId, boolean ignoreCase) {
        List<GameEntity> result = new ArrayList<>();
        // A missing games list or a null id gives an empty result rather than an error.
        if (games == null || categoryId == null) {
            return result;
        }
        for (GameEntity game : games) {
            // Games without a categories list are skipped.
            if (game.categories == null) {
                continue;
            }
            for (String category : game.categories) {
                // ignoreCase selects equalsIgnoreCase, so "Puzzle" matches "puzzle". categoryId is
                // the receiver, so a null entry in a game's list simply doesn't match.
                if (ignoreCase ? categoryId.equalsIgnoreCase(category) : categoryId.equals(category)) {
                    result.add(game);
                    // break adds each game at most once, even if its list repeats the id.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_FOR_YOU_GAMES;
    }

    public static class GameCategory implements java.io.Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public GameCategory(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
