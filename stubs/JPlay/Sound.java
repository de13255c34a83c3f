/*
 * Stand-in for the JPlay game library's Sound. These machines have no sound device, so it plays
 * nothing: play() only starts a timer as long as the WAV file lasts, which isExecuting() reports.
 */
package JPlay;

import java.io.File;
import java.io.IOException;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class Sound {

    private String path;
    private long end;

    /** The file is read when it is played. */
    public Sound(String path) {
        this.path = path;
    }

    public void load(String path) {
        this.path = path;
    }

    public void play() {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new File(path));
            end = System.currentTimeMillis()
                    + (long) (format.getFrameLength() * 1000 / format.getFormat().getFrameRate());
        } catch (IOException | UnsupportedAudioFileException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    public boolean isExecuting() {
        return System.currentTimeMillis() < end;
    }

    public void stop() {
        end = 0;
    }

    /** Nothing plays, so there is no volume to lower. */
    public void decreaseVolume(float value) {
    }
}
