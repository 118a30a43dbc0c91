package com.evrelin.common.utils;

import com.evrelin.common.storage.UserDao;

/**
 * Estimates from a step count for the logged-in user: the distance walked (from the step length,
 * about 0.415 of the height) and the energy burnt (about 0.8 kcal per kg per km walked).
 * Without a stored height or weight, 170 cm and 60 kg are used.
 */
public class UserDataCalculate {

    private static final int DEFAULT_HEIGHT_CM = 170;
    private static final float DEFAULT_WEIGHT_KG = 60f;

    private static int height() {
        int height = UserDao.getHeight();
        return height > 0 ? height : DEFAULT_HEIGHT_CM;
    }

    private static float weight() {
        float weight = UserDao.getWeight();
        return weight > 0 ? weight : DEFAULT_WEIGHT_KG;
    }

    /** Metres covered by this many steps. */
    public static float getMoveDistance(int steps) {
        float stepLengthMetres = height() * 0.415f / 100f;
        return steps * stepLengthMetres;
    }

    /** Kilocalories burnt walking this many steps. */
    public static float getKcal(int steps) {
        return weight() * (getMoveDistance(steps) / 1000f) * 0.8f;
    }
}
