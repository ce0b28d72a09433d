package me.pridanix.BotMaker.util;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import net.runelite.api.Client;
import net.runelite.api.MenuEntry;
import net.runelite.api.Point;
import net.runelite.api.widgets.Widget;
import net.runelite.client.RuneLite;
import net.runelite.client.callback.ClientThread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PureUtils {
    private static final Logger log = LoggerFactory.getLogger(PureUtils.class);

    protected static final Random random = new Random();

    private final Client client = RuneLite.getInjector().getInstance(Client.class);
    private final ClientThread clientThread = RuneLite.getInjector().getInstance(ClientThread.class);
    private MenuEntry targetMenuEntry;

    private void dispatchMouseEvent(int id, Point point, int buttonId) {
        MouseEvent e = new MouseEvent(
                client.getCanvas(),
                id,
                System.currentTimeMillis(),
                0,
                point.getX(),
                point.getY(),
                1,
                false,
                buttonId
        );

        client.getCanvas().dispatchEvent(e);
    }

    private Point getStretchPoint(Point point) {
        if (client.isStretchedEnabled()) {
            Dimension stretched = client.getStretchedDimensions();
            Dimension real = client.getRealDimensions();

            double width = (stretched.width / real.getWidth());
            double height = (stretched.height / real.getHeight());

            return new Point((int) (point.getX() * width), (int) (point.getY() * height));
        }

        return point;
    }

    public enum CLICK_TYPE {
        RIGHT,
        LEFT
    }

    public void clickPoint(Point point, CLICK_TYPE clickType) {
        clickPoint(point, clickType, randomDelay());
    }

    public void clickPoint(Point point, CLICK_TYPE clickType, long delay) {
        Point stretchedPoint = getStretchPoint(point);
        CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(() -> clientThread.invokeLater(() -> {
            dispatchMouseEvent(MouseEvent.MOUSE_ENTERED, stretchedPoint, (clickType == CLICK_TYPE.RIGHT) ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
            dispatchMouseEvent(MouseEvent.MOUSE_EXITED, stretchedPoint, (clickType == CLICK_TYPE.RIGHT) ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
            dispatchMouseEvent(MouseEvent.MOUSE_MOVED, stretchedPoint, (clickType == CLICK_TYPE.RIGHT) ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
            dispatchMouseEvent(MouseEvent.MOUSE_PRESSED, stretchedPoint, (clickType == CLICK_TYPE.RIGHT) ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
            dispatchMouseEvent(MouseEvent.MOUSE_RELEASED, stretchedPoint, (clickType == CLICK_TYPE.RIGHT) ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
            dispatchMouseEvent(MouseEvent.MOUSE_CLICKED, stretchedPoint, (clickType == CLICK_TYPE.RIGHT) ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
        }));
    }

    public void clickWidget(Widget widget, CLICK_TYPE clickType) {
        clickWidget(widget, clickType, randomDelay());
    }

    public void clickWidget(Widget widget, CLICK_TYPE clickType, long delay) {
        Rectangle rectangle = widget.getBounds();
        clickRectangle(rectangle, clickType, delay);
    }

    public void clickRectangle(Rectangle rectangle, CLICK_TYPE clickType) {
        clickRectangle(rectangle, clickType, randomDelay());
    }

    public void clickRectangle(Rectangle rectangle, CLICK_TYPE clickType, long delay) {
        Point point = getRandPointInRect(rectangle);
        clickPoint(point, clickType, delay);
    }

    public Point getRandPointInRect(Rectangle rectangle) {
        int x = (int) rectangle.getX() + random.nextInt((int) rectangle.getWidth());
        int y = (int) rectangle.getY() + random.nextInt((int) rectangle.getHeight());

        return new Point(x, y);
    }

    public void fireAction() {
    }

    private double clamp(double val, int min, int max)
    {
        return Math.max(min, Math.min(max, val));
    }

    public long randomDelay() {
        return randomDelay(60, 350, 100, 100);
    }

    public long randomDelay(int min, int max, int deviation, int target)
    {
        long delay = (long) clamp(Math.round(random.nextGaussian() * deviation + target), min, max);
        log.info("Delay: " + delay);
        return delay;
    }

    public int tickDelay() {
        return tickDelay(1, 3);
    }

    public int tickDelay(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
