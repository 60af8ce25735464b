/*
 * Records one update task's id, package, version name and start time, together with an ordered
 * list of execution steps, and carries them through a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that
 * data.
 */
package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OTAExecuteLog implements Parcelable {

    public String taskId;
    public String pkgName;
    public String verName;
    public long startTimestamp;
    private List<OTAExecuteStep> steps = new ArrayList<>();

    /**
     * Reads three strings, a long and the typed step list. Any change to writeToParcel must keep
     * this order, or every later field is read from the wrong position.
     */
    protected OTAExecuteLog(Parcel in) {
        taskId = in.readString();
        pkgName = in.readString();
        verName = in.readString();
        startTimestamp = in.readLong();
        steps = in.createTypedArrayList(OTAExecuteStep.CREATOR);
    }

    public OTAExecuteLog(String taskId, String pkgName, String verName, long startTimestamp) {
        this.taskId = taskId;
        this.pkgName = pkgName;
        this.verName = verName;
        this.startTimestamp = startTimestamp;
    }

    /**
     * Returns this so that calls chain; log.appendStep(a).appendStep(b) keeps a before b.
     */
    public OTAExecuteLog appendStep(OTAExecuteStep step) {
        steps.add(step);
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(pkgName);
        dest.writeString(verName);
        dest.writeLong(startTimestamp);
        dest.writeTypedList(steps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OTAExecuteLog> CREATOR = new Creator<OTAExecuteLog>() {
        @Override
        public OTAExecuteLog createFromParcel(Parcel in) {
            return new OTAExecuteLog(in);
        }

        @Override
        public OTAExecuteLog[] newArray(int size) {
            return new OTAExecuteLog[size];
        }
    };

    /**
     * Returns the live list, so changes made by callers appear in the next writeToParcel.
     */
    public List<OTAExecuteStep> getSteps() {
        return steps;
    }
}
