/*
 * Animates a Google Maps marker along a line of LatLng points over a set duration. setPoints
 * stores the points, measures each segment and the total, and puts the marker on the first point;
 * startSmoothMove then runs a Task on a CPU thread pool that posts a frame to the main thread
 * every mStepDuration ms. Each frame turns elapsed time into distance travelled, interpolates
 * within the matching segment in projected coordinates, rotates the marker and sets its position.
 * STATUS, index, remainDistance and the begin time are shared by the worker, the main thread and
 * the public calls.
 */
package com.evrelin.feature.sport.trail;

import android.os.Handler;
import android.os.Looper;

import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;
import com.autonavi.amap.mapcore.VirtualEarthProjection;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.evrelin.commponent.module.sport.util.GMapUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 让地图上的点动起来
 */
public class MovingPointOverlay {

    /**
     * Total animation time in milliseconds; setTotalDuration replaces it from a value in seconds.
     */
    private long duration = 10 * 1000;// 共用时10秒
    /**
     * Read only to get the camera bearing when rotating the marker.
     */
    private GoogleMap mGoogleMap;

    /**
     * 动画周期
     */
    private long mStepDuration = 20;

    // 轨迹点集合（经纬度）
    private LinkedList<LatLng> points = new LinkedList<LatLng>();
    // 位移的距离长度（下标i表示的是points下标为i的点到i+1的点的距离）
    private LinkedList<Double> eachDistance = new LinkedList<Double>();
    // 整个轨迹的位移长度
    private double totalDistance = 0;// 点总距离
    // 剩余未走的距离
    private double remainDistance = 0;
    /**
     * Held by setPoints, stopMove and each worker step; the posted frames run without it.
     */
    private Object mLock = new Object();
    /**
     * The marker being moved; stays null if the constructor got a null argument.
     */
    private Marker baseOverlay = null;

    /**
     * Segment the last frame was on; a change of segment triggers moveListener.
     */
    private int index = 0;
    private boolean useDefaultDescriptor = false;
    /**
     * Taken from ThreadUtils.getCpuPool; Task is submitted here and reset waits on it.
     */
    private ExecutorService mThreadPools;
    private MoveListener moveListener;
    /**
     * Stops the Task loop when set, either by reset or by a frame that finds the duration passed;
     * Task clears it when it starts.
     */
    AtomicBoolean exitFlag = new AtomicBoolean(false);
    /**
     * Frames are posted to the main looper, where the marker is updated.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Time at which stopMove paused; startSmoothMove uses it to shift mAnimationBeginTime.
     */
    private long pauseMillis;


    /**
     * Task sets RUNNING then MOVING, stopMove turns MOVING into PAUSED, startSmoothMove turns
     * PAUSED back into MOVING, reset returns MOVING or PAUSED to IDLE, and Task sets FINISHED when
     * its loop ends.
     */
    private enum State {
        IDLE,
        RUNNING,
        MOVING,
        PAUSED,
        FINISHED
    }

    private State STATUS = State.IDLE;
    /**
     * Set again by Task at start and pushed later on resume, so elapsed time leaves out pauses.
     */
    private long mAnimationBeginTime = System.currentTimeMillis();

    /**
     * With a null map or marker it returns early, leaving the pool null so startSmoothMove submits
     * nothing.
     */
    public MovingPointOverlay(GoogleMap googleMap, Marker moveOverlay) {
        if (moveOverlay == null || googleMap == null) {
            return;
        }
        mGoogleMap = googleMap;
        baseOverlay = moveOverlay;

        mThreadPools = ThreadUtils.getCpuPool();
    }


    /**
     * 设置轨迹点
     */
    public void setPoints(List<LatLng> points) {


        synchronized (mLock) {
            try {
                // Lists with fewer than two entries are ignored, leaving the current points and
                // animation as they are.
                if ((points != null) && (points.size() >= 2)) {

                    // A moving animation is paused first so that reset below sees PAUSED and stops
                    // the worker.
                    stopMove();

                    this.points.clear();
                    for (LatLng latLng : points) {
                        // Null entries are dropped, so segments join the remaining points
                        // directly.
                        if (latLng == null) {
                            continue;
                        }
                        this.points.add(latLng);
                    }

                    eachDistance.clear();
                    totalDistance = 0;
                    // 计算相邻两点间的距离及总距离
                    for (int i = 0; i < this.points.size() - 1; i++) {
                        LatLng p1 = this.points.get(i);
                        LatLng p2 = this.points.get(i + 1);
                        double distance = 0;
                        distance = GMapUtils.calculateLineDistance(p1, p2);
                        eachDistance.add(distance);
                        totalDistance += distance;
                    }
                    remainDistance = totalDistance;
                    // 将标记移到起点
                    baseOverlay.setPosition(this.points.get(0));

                    // If an animation was moving or paused, this ends it and sets IDLE so the next
                    // startSmoothMove starts over.
                    reset();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    public void startSmoothMove() {
        // Resuming shifts the begin time by the pause length: a 3000 ms pause moves it 3000 ms
        // later, so the marker continues from where it stopped.
        if (STATUS == State.PAUSED) {
            STATUS = State.MOVING;
            long pausedMillis = System.currentTimeMillis() - pauseMillis;
            mAnimationBeginTime += pausedMillis;
        } else if (STATUS == State.IDLE || STATUS == State.FINISHED) {
            if (points.size() <= 0) {
                return;
            }
            index = 0;
            try {
                if (mThreadPools != null && !mThreadPools.isShutdown()) {
                    mThreadPools.submit(new Task());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    public void setTotalDuration(int duration) {

        // Seconds to milliseconds, e.g. 15 becomes 15000.
        this.duration = 1000 * duration;
    }

    private IPoint getCurPosition(long timeElapsed) {
        // Past the total time the marker snaps to the last point, the worker is told to stop, the
        // listener gets 0, and index is left on the last segment.
        if (timeElapsed > duration) {
            // 超过总时长，动画停留在终止位置
            exitFlag.set(true);
            IPoint geoPoint = new IPoint();

            index = points.size() - 1;
            LatLng endPoint = points.get(index);
            index = Math.max(--index, 0);
            remainDistance = 0.0;

            MapProjection.lonlat2Geo(endPoint.longitude, endPoint.latitude, geoPoint);
            if (moveListener != null) {
                moveListener.move(remainDistance);
            }
            return geoPoint;
        }

        // 已经走过的距离
        double move = (totalDistance * timeElapsed) / duration;

        // 获取当前终点坐标的下标

        remainDistance = totalDistance - move;
        int i = 0;
        // Fraction of the chosen segment covered; it stays 1 for a zero-length segment.
        double y = 1;
        // Subtracts each whole segment until one is at least the leftover: with total 300,
        // segments [100, 200], duration 10000 ms and 5000 ms elapsed, move is 150, then 50 after
        // segment 0, so segment 1 is chosen with fraction 50 / 200 = 0.25 and remainDistance is
        // 150.
        for (int segment = 0; segment < eachDistance.size(); segment++) {
            // A segment exactly equal to the leftover is not skipped, so the marker lands at its
            // end with fraction 1.
            if (eachDistance.get(segment) < move) {
                move -= eachDistance.get(segment);
            } else {
                if (eachDistance.get(segment) > 0) {
                    y = move / eachDistance.get(segment);
                }
                i = segment;
                break;
            }
        }


        // moveListener fires only when a frame enters a different segment, not on every frame.
        if (i != index) {
            if (moveListener != null) {
                moveListener.move(remainDistance);
            }
        }
        index = i;

        LatLng s = points.get(index);
        LatLng e = points.get(index + 1);

        // Both ends are projected with MapProjection.lonlat2Geo and interpolated linearly in those
        // integer coordinates, with the result truncated to int.
        IPoint startP = new IPoint();
        MapProjection.lonlat2Geo(s.longitude, s.latitude, startP);
        IPoint endP = new IPoint();
        MapProjection.lonlat2Geo(e.longitude, e.latitude, endP);
        int x = endP.x - startP.x;
        int data_y = endP.y - startP.y;
        double pointDistance = GMapUtils.calculateLineDistance(s, e);
        // Segments of distance 1 or less keep the previous rotation. The camera bearing is
        // subtracted so the icon's heading holds as the map rotates.
        if (pointDistance > 1) {
            float rotate = getRotate(startP, endP);
            if (mGoogleMap != null) {
                CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                if (cameraPosition != null) {
                    baseOverlay.setRotation(rotate - cameraPosition.bearing);
                }
            }
        }
        return new IPoint(((int) (startP.x + x * y)), ((int) (startP.y + data_y * y)));
    }


    // 根据两点算取图标转的角度
    private float getRotate(IPoint start, IPoint end) {
        // Missing end points give 0 degrees.
        if (start == null || end == null) {
            return 0;
        }
        // atan2 takes the x change and the negated y change, in degrees: an end with equal x and
        // smaller y gives 0, one with equal y and larger x gives 90, one with equal x and larger y
        // gives 180.
        return (float) (Math.atan2(end.x - start.x, start.y - end.y) / Math.PI * 180);
    }



    public void stopMove() {
        synchronized (mLock) {
            // Only a MOVING animation can pause; the time is kept for the resume shift.
            if (STATUS == State.MOVING) {
                STATUS = State.PAUSED;
                pauseMillis = System.currentTimeMillis();
            }
        }
    }


    private void reset() {
        try {
            if (STATUS == State.MOVING || STATUS == State.PAUSED) {
                exitFlag.set(true);
                try {
                    if (mThreadPools != null){
                        // Blocks for at most mStepDuration + 20 ms, 40 ms by default, giving the
                        // worker time to see exitFlag; the pool itself is not shut down.
                        mThreadPools.awaitTermination(mStepDuration + 20, TimeUnit.MILLISECONDS);
                    }
                } catch (InterruptedException e) {
                }
                STATUS = State.IDLE;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LatLng getPosition() {
        // Returns null when the constructor received a null marker.
        return baseOverlay != null ? baseOverlay.getPosition() : null;

    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Receives the remaining distance on each segment change, and 0 once the duration is reached.
     */
    public interface MoveListener {
        void move(double distance);
    }


    /**
     * Never moves the marker itself; it posts one frame per step to the main thread and sleeps in
     * between.
     */
    private class Task implements Runnable {
        @Override
        public void run() {
            try {
                mAnimationBeginTime = System.currentTimeMillis();
                STATUS = State.RUNNING;
                exitFlag.set(false);

                // exitFlag is checked again under mLock, so a reset run from setPoints while
                // holding the lock ends the loop before another frame is posted.
                while (!exitFlag.get() && index <= points.size() - 1) {
                    synchronized (mLock) {
                        if(exitFlag.get()){
                            return;
                        }
                        // While PAUSED the loop keeps sleeping without posting frames, and STATUS
                        // stays PAUSED.
                        if (STATUS != State.PAUSED) {
                            mHandler.post(() -> {
                                // Elapsed time is measured when the frame runs on the main thread,
                                // not when it was posted.
                                final long timeElapsed = System.currentTimeMillis() - mAnimationBeginTime;
                                final IPoint mapCenterNow = getCurPosition(timeElapsed);
                                // The interpolated projected point is converted back, with
                                // dPoint.y used as latitude and dPoint.x as longitude.
                                DPoint dPoint = VirtualEarthProjection.pixelsToLatLong(mapCenterNow.x, mapCenterNow.y, 20);
                                LatLng latLng = new LatLng(dPoint.y,dPoint.x);
                                dPoint.recycle();

                                baseOverlay.setPosition(latLng);

                            });
                            STATUS = State.MOVING;
                        }

                    }
                    // The sleep is outside the lock so stopMove and setPoints can take it between
                    // steps.
                    Thread.sleep(mStepDuration);
                }
                STATUS = State.FINISHED;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


}
