/*
 * Exercises the drawing window through its sup panel: drawing order, one movement step, bouncing
 * at the margins, adding figures from another thread while stepping, and start-up from Principal.
 * JUnit 4 builds a new test object for each test method, so each test gets its own Ventana.
 */
package es.uv.tel.lp.mov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.uv.tel.lp.p3.Figura;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class VentanaTest {
    // Pausa larga: el hilo no mueve las figuras durante la prueba
    private final Ventana v = new Ventana(100000);

    @Test
    public void pintaLasFigurasEnOrden() {
        v.anadirFigura(new Figura(100, 100, 0, 0, Color.red));
        v.anadirFigura(new Figura(105, 100, 0, 0, Color.blue));
        BufferedImage im = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        // Painting into an off-screen image lets the test read pixels back.
        v.sup.paintComponent(im.getGraphics());
        // Pixel 102 is 2 from the red centre and 3 from the blue one, inside both radius-10
        // circles, so it is blue only if blue is painted after red.
        assertEquals(Color.blue.getRGB(), im.getRGB(102, 100));
        // Pixel 93 is 7 from red and 12 from blue, so only red covers it.
        assertEquals(Color.red.getRGB(), im.getRGB(93, 100));
        assertEquals(Color.white.getRGB(), im.getRGB(400, 400));
    }

    @Test
    public void desplazaMueveLaFigura() {
        Figura f = new Figura(400, 400, 3, 4, Color.red);
        v.anadirFigura(f);
        v.sup.desplaza();
        assertEquals(403, f.getX());
        assertEquals(404, f.getY());
    }

    @Test
    public void desplazaRebotaEnLosMargenes() {
        // Each next step (775+10, 10-5, 778+5) is treated as past a margin, so the velocity flips
        // and the step uses the new sign: 775 becomes 765.
        Figura derecha = new Figura(775, 400, 10, 0, Color.red);
        Figura izquierda = new Figura(10, 400, -5, 0, Color.red);
        Figura abajo = new Figura(400, 778, 0, 5, Color.red);
        v.anadirFigura(derecha);
        v.anadirFigura(izquierda);
        v.anadirFigura(abajo);
        v.sup.desplaza();
        assertEquals(-10, derecha.getVX());
        assertEquals(765, derecha.getX());
        assertEquals(5, izquierda.getVX());
        assertEquals(15, izquierda.getX());
        assertEquals(-5, abajo.getVY());
        assertEquals(773, abajo.getY());
    }

    @Test
    public void anadirFiguraMientrasSeDesplaza() {
        // There is no assertion; the test fails only if desplaza throws while figures keep being
        // added.
        Thread hilo = new Thread(() -> {
            for (int i = 0; i < 20000; i++) v.anadirFigura(new Figura(400, 400, 1, 1, Color.red));
        });
        hilo.start();
        while (hilo.isAlive()) v.sup.desplaza();
    }

    @Test
    public void principalAbreLaVentana() {
        // Disposing every frame, this test's Ventana included, means a visible frame with that
        // title can only come from Principal.
        for (Frame f : Frame.getFrames()) f.dispose();
        Principal.main(new String[0]);
        boolean abierta = false;
        for (Frame f : Frame.getFrames()) {
            if (f.isVisible() && f.getTitle().equals("Ventana de Dibujo")) {
                abierta = true;
                assertEquals(new Dimension(800, 800), ((Ventana) f).sup.getSize());
            }
        }
        assertTrue(abierta);
    }
}
