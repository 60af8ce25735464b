// Stand-in for the native serial port library's finder (no registry serves it): lists the tty device files under /dev.
package ris.android.serialport.api;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SerialPortFinder {
    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        File[] files = new File("/dev").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("tty")) paths.add(file.getAbsolutePath());
            }
        }
        Collections.sort(paths);
        return paths.toArray(new String[0]);
    }
}
