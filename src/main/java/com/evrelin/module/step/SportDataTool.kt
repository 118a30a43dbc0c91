package com.evrelin.module.step

import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.UserDataCalculate
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.sport.LocationEntity
import com.evrelin.commponent.module.sport.LocationStatisticsEntity
import com.evrelin.commponent.module.sport.SportAltitudeEntity
import com.evrelin.commponent.module.sport.SportHeartEntity
import com.evrelin.commponent.module.sport.SportPaceEntity
import com.evrelin.commponent.module.sport.SportSpeedEntity
import com.evrelin.commponent.module.sport.SportStepFrequencyEntity
import com.evrelin.commponent.module.sport.SportTemporaryData
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.commponent.module.sport.util.LocationUtil
import kotlin.math.max

/**
 * The sport service's bookkeeping of one phone session ([SportData]), called once a second while it
 * runs and at pause, continue and finish. Times are epoch seconds, distances metres, speeds m/s,
 * paces seconds per km (or per mile in the mile lists).
 *
 * Duration is the time since the start less the paused time, kept in the record's
 * [SportTemporaryData], which is saved with the record (flag 0x40, not finished) every
 * [SAMPLE_SECONDS], so an interrupted session can be resumed.
 */
object SportDataTool {

    /** Unfinished phone session (see SportDataService). */
    private const val FLAG_UNCOMPLETED = 0x40

    /** Indoor run: no track, distance from the steps. */
    private const val TYPE_INDOOR_RUN = 257

    /** Speed, cadence and altitude samples (and temporary saves) are taken this often. */
    private const val SAMPLE_SECONDS = 60

    /** Heart rates closer together than this are not all kept. */
    private const val HEART_SECONDS = 5

    /** Fixes less accurate than this (metres) are not put on the track. */
    private const val MAX_ACCURACY = 30f

    /** A jump between two fixes faster than this (m/s, about 70 km/h) is a bad fix. */
    private const val MAX_SPEED = 70f / 3.6f

    private const val KM = 1000
    private const val MILE = 1609

    /** Steps at the last cadence sample of the running session. */
    private var sampleStep = 0

    private fun now(): Long = System.currentTimeMillis() / 1000

    private fun temporary(sportData: SportData): SportTemporaryData {
        var temp = sportData.otherEntity.sportTemporaryData
        if (temp == null) {
            temp = SportTemporaryData()
            temp.saveTime = now()
            sportData.otherEntity.sportTemporaryData = temp
        }
        return temp
    }

    /**
     * A session taken up again (after the app was stopped): the time since its last save, or since
     * its pause, counts as paused, as nothing was recorded; the saved steps are kept.
     */
    @JvmStatic
    fun dealTemporaryData(sportData: SportData) {
        val temp = temporary(sportData)
        val now = now()
        if (temp.isPause) {
            temp.totalPauseTime += max(0L, now - temp.pauseStartTime)
            temp.isPause = false
        } else if (temp.saveTime > 0) {
            temp.totalPauseTime += max(0L, now - temp.saveTime)
        }
        temp.saveTime = now
        sportData.step = max(sportData.step, temp.step)
        sampleStep = sportData.step
    }

    /** Saves the session as it is now, marked unfinished. */
    @JvmStatic
    fun saveTemporaryData(sportData: SportData) {
        val temp = temporary(sportData)
        temp.saveTime = now()
        temp.step = sportData.step
        lastLocation(sportData)?.let {
            temp.lastLatitude = it.latitude
            temp.lastLongitude = it.longitude
        }
        sportData.syncState = sportData.syncState or FLAG_UNCOMPLETED
        HiDataManager.replaceSportData(sportData)
    }

    /**
     * One second of a running session: duration, steps, the latest fix (track, distance, speed,
     * altitude), calories and, every [SAMPLE_SECONDS], the samples and splits.
     */
    @JvmStatic
    fun dealLocationEntity(location: LocationEntity?, sportData: SportData, step: Int) {
        val temp = temporary(sportData)
        val now = now()
        sportData.duration = max(0L, now - sportData.startTime - temp.totalPauseTime).toInt()
        if (step > sportData.step) {
            sportData.step = step
        }

        if (sportData.type == TYPE_INDOOR_RUN) {
            val distance = UserDataCalculate.getMoveDistance(sportData.step)
            sportData.speed = if (sportData.duration > 0) distance / sportData.duration else 0f
            sportData.distance = distance
        } else if (location != null) {
            addLocation(location, sportData)
        }
        sportData.pace = if (sportData.speed > 0) (KM / sportData.speed).toInt() else 0
        sportData.kcal = kcal(sportData)
        dealSplits(sportData, now)

        val lastSample = sportData.speedList.lastOrNull()?.timeStamp ?: sportData.startTime
        if (now - lastSample >= SAMPLE_SECONDS) {
            addSamples(sportData, now, lastSample)
            saveTemporaryData(sportData)
        }
    }

    private fun lastLocation(sportData: SportData): LocationEntity? =
        sportData.mLocationList.lastOrNull()?.statisticsList?.lastOrNull()

    private fun addLocation(location: LocationEntity, sportData: SportData) {
        if (location.accuracy > MAX_ACCURACY) return
        val segments = sportData.mLocationList
        if (segments.isEmpty()) {
            segments.add(LocationStatisticsEntity(ArrayList()))
        }
        val segment = segments.last().statisticsList
        val last = segment.lastOrNull()
        // the same fix again: nothing new
        if (last != null && last.timeStamp == location.timeStamp) return
        val point = LocationEntity(
            location.latitude, location.longitude, location.timeStamp,
            location.speed, location.altitude, location.accuracy
        )
        if (last != null) {
            val d = LocationUtil.getDistance(last, point)
            val dt = max(1L, point.timeStamp - last.timeStamp)
            if (d / dt > MAX_SPEED) return
            sportData.distance += d.toFloat()
            sportData.speed = if (point.speed > 0) point.speed else (d / dt).toFloat()
            val rise = point.altitude - last.altitude
            if (point.altitude != 0.0 && last.altitude != 0.0) {
                val other = sportData.otherEntity
                if (rise > 0) other.climb += rise else other.decline -= rise
            }
        } else {
            sportData.speed = point.speed
        }
        sportData.currentAltitude = point.altitude
        segment.add(point)
    }

    /** Kilocalories for the distance covered, by the user's weight (60 kg when unknown). */
    private fun kcal(sportData: SportData): Float {
        val weight = UserDao.getWeight().let { if (it > 0) it else 60f }
        val factor = when (SportTypeHelp.getSportCategoryID(sportData.type)) {
            SportTypeHelp.CATEGORY_WALK -> 0.8f
            SportTypeHelp.CATEGORY_CYCLE -> 0.6f
            else -> 1.036f
        }
        return weight * sportData.distance / 1000f * factor
    }

    /** A split for each whole km and mile covered since the last one. */
    private fun dealSplits(sportData: SportData, now: Long) {
        addSplits(sportData.paceList, KM, false, sportData, now)
        addSplits(sportData.milePaceList, MILE, true, sportData, now)
    }

    private fun addSplits(list: MutableList<SportPaceEntity>, unit: Int, isMile: Boolean, sportData: SportData, now: Long) {
        while (sportData.distance >= (list.size + 1) * unit) {
            val done = list.sumOf { it.duration }
            list.add(SportPaceEntity(isMile, now, max(0, sportData.duration - done), unit))
        }
    }

    private fun addSamples(sportData: SportData, now: Long, lastSample: Long) {
        val interval = max(1L, now - lastSample).toInt()
        val sampled = sportData.speedList.sumOf { it.distance }
        val distance = max(0, sportData.distance.toInt() - sampled)
        sportData.speedList.add(SportSpeedEntity(now, interval, distance))
        if (sportData.speedList.size == 1) {
            sampleStep = 0
        }
        val steps = max(0, sportData.step - sampleStep)
        sampleStep = sportData.step
        sportData.stepFrequencyList.add(SportStepFrequencyEntity(now, steps * 60 / interval))
        if (sportData.type != TYPE_INDOOR_RUN && sportData.currentAltitude != 0.0) {
            sportData.altitudeList.add(SportAltitudeEntity(now, sportData.currentAltitude))
        }
    }

    /** A heart rate from the watch: the current value, and a sample every [HEART_SECONDS]. */
    @JvmStatic
    fun dealSportHeart(heart: Int, sportData: SportData) {
        if (heart <= 0) return
        sportData.heart = heart
        val now = now()
        val last = sportData.heartRateList.lastOrNull()
        if (last == null || now - last.timeStamp >= HEART_SECONDS) {
            sportData.heartRateList.add(SportHeartEntity(now, heart))
        }
    }

    /** Pause: the track's current segment ends here; the next fix starts a new one. */
    @JvmStatic
    fun dealPauseLocation(sportData: SportData) {
        val segments = sportData.mLocationList
        if (segments.isNotEmpty() && segments.last().statisticsList.isNotEmpty()) {
            segments.add(LocationStatisticsEntity(ArrayList()))
        }
        sportData.speed = 0f
        sportData.pace = 0
    }

    /** Pause: paused time counts from now. */
    @JvmStatic
    fun dealPauseOperation(sportData: SportData) {
        val temp = temporary(sportData)
        if (!temp.isPause) {
            temp.isPause = true
            temp.pauseStartTime = now()
        }
        saveTemporaryData(sportData)
    }

    /** Continue: the time since the pause is added to the paused time. */
    @JvmStatic
    fun dealContinueOperation(sportData: SportData) {
        val temp = temporary(sportData)
        if (temp.isPause) {
            temp.totalPauseTime += max(0L, now() - temp.pauseStartTime)
            temp.isPause = false
        }
        saveTemporaryData(sportData)
    }

    /**
     * End: closes a pause, adds the last part-split, and works out the statistics (speeds, paces,
     * heart rates, altitudes, cadence). "slow" paces are the smallest values (fastest splits),
     * "rapid" the largest, as the screens read them.
     */
    @JvmStatic
    fun finishSportOperation(sportData: SportData) {
        val temp = temporary(sportData)
        val now = now()
        if (temp.isPause) {
            temp.totalPauseTime += max(0L, now - temp.pauseStartTime)
            temp.isPause = false
        }
        sportData.duration = max(0L, now - sportData.startTime - temp.totalPauseTime).toInt()
        addLastSplit(sportData.paceList, KM, false, sportData, now)
        addLastSplit(sportData.milePaceList, MILE, true, sportData, now)

        val other = sportData.otherEntity
        val duration = sportData.duration
        other.averageSpeed = if (duration > 0) sportData.distance / duration else 0f
        val speeds = sportData.speedList.filter { it.duration > 0 }.map { it.distance.toFloat() / it.duration }
        other.fastSpeed = speeds.maxOrNull() ?: other.averageSpeed
        other.slowSpeed = speeds.filter { it > 0 }.minOrNull() ?: other.averageSpeed

        other.averagePace = pace(duration, sportData.distance.toInt(), KM)
        val samplePaces = sportData.speedList.filter { it.distance > 0 }.map { pace(it.duration, it.distance, KM) }
        other.slowPace = samplePaces.minOrNull() ?: other.averagePace
        other.rapidPace = samplePaces.maxOrNull() ?: other.averagePace

        other.averageKmPace = other.averagePace
        val kmPaces = sportData.paceList.filter { it.distance > 0 }.map { pace(it.duration, it.distance, KM) }
        other.slowKmPace = kmPaces.minOrNull() ?: other.averageKmPace
        other.rapidKmPace = kmPaces.maxOrNull() ?: other.averageKmPace

        other.averageMilePace = pace(duration, sportData.distance.toInt(), MILE)
        val milePaces = sportData.milePaceList.filter { it.distance > 0 }.map { pace(it.duration, it.distance, MILE) }
        other.slowMilePace = milePaces.minOrNull() ?: other.averageMilePace
        other.rapidMilePace = milePaces.maxOrNull() ?: other.averageMilePace

        val hearts = sportData.heartRateList.map { it.heart }.filter { it > 0 }
        if (hearts.isNotEmpty()) {
            other.highHeartRate = hearts.max()
            other.lowHeartRate = hearts.min()
            other.averageHeartRate = hearts.average().toInt()
        }
        val altitudes = sportData.altitudeList.map { it.altitude }
        if (altitudes.isNotEmpty()) {
            other.highAltitude = altitudes.max()
            other.lowAltitude = altitudes.min()
            other.averageAltitude = altitudes.average()
        }
        other.averageCadence = if (duration > 0) (sportData.step * 60L / duration).toInt() else 0
    }

    /** Seconds per [unit] metres for this duration over this distance; 0 without a distance. */
    private fun pace(duration: Int, distance: Int, unit: Int): Int =
        if (distance > 0) (duration.toLong() * unit / distance).toInt() else 0

    private fun addLastSplit(list: MutableList<SportPaceEntity>, unit: Int, isMile: Boolean, sportData: SportData, now: Long) {
        val rest = sportData.distance.toInt() - list.sumOf { it.distance }
        if (rest > 0 && rest < unit) {
            val done = list.sumOf { it.duration }
            list.add(SportPaceEntity(isMile, now, max(0, sportData.duration - done), rest))
        }
    }

    /** Marks on the track the first point past each whole km and each whole mile. */
    @JvmStatic
    fun dealKmPaceLocation(sportData: SportData) {
        var distance = 0.0
        var nextKm = KM
        var nextMile = MILE
        var last: LocationEntity? = null
        for (segment in sportData.mLocationList) {
            for (point in segment.statisticsList) {
                point.isKM = false
                point.isMile = false
                last?.let { distance += LocationUtil.getDistance(it, point) }
                if (distance >= nextKm) {
                    point.isKM = true
                    while (distance >= nextKm) nextKm += KM
                }
                if (distance >= nextMile) {
                    point.isMile = true
                    while (distance >= nextMile) nextMile += MILE
                }
                last = point
            }
            // the way between two segments (a pause) is not counted
            last = null
        }
    }

    /** End: the last steps and fix, the final calories; the record is now finished. */
    @JvmStatic
    fun finishSportData(sportData: SportData, location: LocationEntity?, step: Int) {
        if (step > sportData.step) {
            sportData.step = step
        }
        if (sportData.type != TYPE_INDOOR_RUN && location != null && lastLocation(sportData) == null) {
            addLocation(location, sportData)
        }
        // drop a segment left empty by a last pause
        sportData.mLocationList.removeAll { it.statisticsList.isEmpty() }
        sportData.kcal = kcal(sportData)
        sportData.pace = sportData.otherEntity.averagePace
        sportData.speed = sportData.otherEntity.averageSpeed
        sportData.otherEntity.sportTemporaryData = null
        sportData.syncState = sportData.syncState and FLAG_UNCOMPLETED.inv()
    }
}
