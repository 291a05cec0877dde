package stubs.device;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the phone's camera (a device, not rebuilt): what it sees is an image file, which it
 * gives as preview frames in the camera's NV21 format (the brightness of each pixel, then neutral
 * colour), scaled to the preview size the app asked for. The tests hand its frames to the app's
 * camera through Robolectric's camera shadow.
 */
public class StandInCamera {
    private final BufferedImage view;

    public StandInCamera(File image) throws IOException {
        view = ImageIO.read(image);
    }

    /** One preview frame of the given size. */
    public byte[] frame(int width, int height) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = view.getRGB(x * view.getWidth() / width, y * view.getHeight() / height);
                int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
                nv21[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        for (int i = width * height; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }
}
