package com.evrelin.module.step;

import static org.junit.Assert.assertEquals;

import com.evrelin.common.utils.UserDataCalculate;
import com.evrelin.commponent.module.data.SportData;
import com.evrelin.commponent.module.sport.LocationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a phone workout computes from its fixes and steps each second: distance, speed, pace and calories. */
@RunWith(RobolectricTestRunner.class)
public class SportMathsTest {
    private static final double LAT = 22.5431, LON = 114.0579;

    @Test
    public void fixesAddTheirDistanceSpeedPaceAndCaloriesAndBadFixesAreLeftOut() {
        long t = System.currentTimeMillis() / 1000 - 60;
        SportData run = session(256, t);
        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT, t, 5f), run, 0);
        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT + 0.0005, t + 10, 5f), run, 20); // 55.6 m in 10 s
        assertEquals(55.6f, run.getDistance(), 0.1f);
        assertEquals(5.56f, run.getSpeed(), 0.01f);
        assertEquals(179, run.getPace());                               // seconds a km
        assertEquals(60 * 0.0556f * 1.036f, run.getKcal(), 0.01f);     // 60 kg, running
        assertEquals(20, run.getStep());

        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT + 0.0105, t + 20, 5f), run, 30); // 1.1 km in 10 s: a bad fix
        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT + 0.0010, t + 30, 50f), run, 40); // 50 m off: not on the track
        assertEquals(55.6f, run.getDistance(), 0.1f);
        assertEquals(40, run.getStep());
    }

    @Test
    public void anIndoorRunsDistanceComesFromItsSteps() {
        long t = System.currentTimeMillis() / 1000 - 100;
        SportData run = session(257, t);
        SportDataTool.INSTANCE.dealLocationEntity(null, run, 150);
        assertEquals(UserDataCalculate.getMoveDistance(150), run.getDistance(), 0.01f);
        assertEquals(run.getDistance() / run.getDuration(), run.getSpeed(), 0.01f);
    }

    @Test
    public void eachMinuteKeepsASampleOfStepFrequencyAndSpeedAndEachKilometreASplit() throws InterruptedException {
        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT, 0, 5f), session(256, 0), 0); // its classes loaded first
        Thread.sleep(1000 - System.currentTimeMillis() % 1000); // a second just begun: the run's clock reads it too
        long t = System.currentTimeMillis() / 1000 - 400;
        SportData run = session(256, t);
        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT, t, 5f), run, 600); // 600 steps in the first 400 s
        assertEquals(1, run.getStepFrequencyList().size());
        assertEquals(90, run.getStepFrequencyList().get(0).getStepFrequency()); // steps a minute
        assertEquals(400, run.getSpeedList().get(0).getDuration());

        SportDataTool.INSTANCE.dealLocationEntity(fix(LAT + 0.0095, t + 300, 5f), run, 900); // 1056 m
        assertEquals(1, run.getStepFrequencyList().size()); // not a minute since the sample
        assertEquals(1, run.getPaceList().size());          // the first kilometre
        assertEquals(0, run.getMilePaceList().size());      // not yet a mile
    }

    private static SportData session(int type, long start) {
        SportData data = new SportData();
        data.setType(type);
        data.setStartTime(start);
        return data;
    }

    private static LocationEntity fix(double latitude, long time, float accuracy) {
        return new LocationEntity(latitude, LON, time, 0f, 0.0, accuracy);
    }
}
