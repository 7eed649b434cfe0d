/*
 * Runs one named CAD command on a background thread. The first argument is a string that picks the
 * operation. Most commands take their values from fields of Main, such as value, insertName,
 * sdPath, eventState and resultPath. Scale and copy instead take three Floats as the next
 * arguments. Before the run a busy indicator is shown. After the run it is hidden, the menu is
 * turned on or off by the file extension, and value, filePath and insertName are cleared.
 */
package org.calneRen;

import android.os.AsyncTask;

class CommandTask extends AsyncTask {
    final Main activity;

    CommandTask(Main activity) {
        this.activity = activity;
    }


    /**
     * A name that matches no branch does nothing. objects[0] must be present and not null, or the
     * equals call fails.
     */
    protected String runCommand(Object... objects) {
        if (objects[0].equals("loadfile")) {
            // The SD path is set before OpenFile runs.
            activity.cadModel.SetSdPath(activity.sdPath);
            activity.cadModel.OpenFile(activity.eventState, activity.resultPath);
        } else if (objects[0].equals("union")) {
            activity.cadModel.Union();
        } else if (objects[0].equals("intersection")) {
            activity.cadModel.Intersection();
        } else if (objects[0].equals("difference")) {
            activity.cadModel.Difference();
        } else if (objects[0].equals("mirror")) {
            activity.cadModel.Mirror(activity.value);
        } else if (objects[0].equals("fillet")) {
            activity.cadModel.Fillet(activity.value);
        } else if (objects[0].equals("chamfer")) {
            activity.cadModel.Chamfer(activity.value);
        } else if (objects[0].equals("offset")) {
            activity.cadModel.Offset(activity.value);
        } else if (objects[0].equals("extract")) {
            activity.cadModel.Extract(activity.value,3.0f);
        } else if (objects[0].equals("smooth")) {
            activity.cadModel.Smooth(activity.value);
        } else if (objects[0].equals("fixshape")) {
            activity.cadModel.FixShape();
        } else if (objects[0].equals("savestl")) {
            // Each save command passes its own fixed number to SaveAs: stl gives 2, obj gives 3,
            // stp gives 0 and igs gives 1.
            activity.cadModel.SaveAs(2);
        } else if (objects[0].equals("saveobj")) {
            activity.cadModel.SaveAs(3);
        } else if (objects[0].equals("savestp")) {
            activity.cadModel.SaveAs(0);
        } else if (objects[0].equals("saveigs")) {
            activity.cadModel.SaveAs(1);
        } else if (objects[0].equals("scale")) {
            // objects[1] to objects[3] must be Floats, or this cast throws a ClassCastException.
            activity.cadModel.Scale((Float) objects[1], (Float) objects[2], (Float) objects[3]);
        } else if (objects[0].equals("copy")) {
            activity.cadModel.Copy((Float) objects[1], (Float) objects[2], (Float) objects[3]);
        } else if (objects[0].equals("insert")) {
            activity.cadModel.Insert(activity.insertName);
        }
        return null;
    }


    @Override
    protected Object doInBackground(Object... params) {
        // The result is always null, because runCommand returns nothing else.
        return runCommand(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        activity.setProgressBarIndeterminateVisibility(false);
        // The match is case-sensitive. "a.stl" turns the menu off and "a.step" turns it on, while
        // "A.STEP" or any other ending leaves menuEnabled as it was.
        if (activity.filePath.endsWith(".stl")) {
            activity.menuEnabled = false;
        } else if (activity.filePath.endsWith(".obj")) {
            activity.menuEnabled = false;
        } else if (activity.filePath.endsWith(".3ds")) {
            activity.menuEnabled = false;
        } else if (activity.filePath.endsWith(".stp") || activity.filePath.endsWith(".step")) {
            activity.menuEnabled = true;
        } else if (activity.filePath.endsWith(".igs") || activity.filePath.endsWith(".iges")) {
            activity.menuEnabled = true;
        }
        activity.invalidateOptionsMenu();
        // These fields are cleared after every run, so the caller has to set them again before
        // each new execute.
        activity.value = 0;
        activity.filePath = "";
        activity.insertName = "";
    }


    @Override
    protected void onPreExecute() {
        activity.setProgressBarIndeterminateVisibility(true);
    }
}
