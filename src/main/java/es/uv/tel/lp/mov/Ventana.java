package es.uv.tel.lp.mov;

import es.uv.tel.lp.p3.Figura;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

// VENTANA QUE CONTIENE EL DIBUJO DE LAS FIGURAS
public class Ventana extends JFrame {
    /**
     * Figures to draw and move. The copy-on-write list lets the paint call and the animation
     * thread iterate it while anadirFigura adds entries, with each iterator seeing a fixed
     * snapshot.
     */
    private CopyOnWriteArrayList figs;
    private int ancho;
    private int alto;
    /**
     * Pause in milliseconds between frames, which is also passed to each figure's mueve as its
     * time step.
     */
    private int tiempo;
    private Container contenedor;
    private Graphics g;
    Superficie sup;

    static class Superficie extends JPanel {
        private final Ventana ventana;

        private Superficie(Ventana ventana) {
            this.ventana = ventana;
        }

        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            Figura f;
            // Paints every figure in list order on each repaint.
            for (ListIterator f_it = ventana.figs.listIterator(0); f_it.hasNext(); ) {
                f = (Figura) f_it.next();
                f.pinta(g);
            }
        }

        public void desplaza() {
            Figura f;
            int MARGEN = 20;
            for (ListIterator f_it = ventana.figs.listIterator(0); f_it.hasNext(); ) {
                f = (Figura) f_it.next();
                // Reverse horizontal speed when the next step right would pass the right margin or
                // the figure, moving left, is already left of it. With ancho 800, MARGEN 20, x 775
                // and vx 10, 785 > 780 gives vx -10.
                if (f.getX() + f.getVX() > ventana.ancho - MARGEN & f.getVX() > 0 | f.getX() < MARGEN & f.getVX() < 0) f.cambiaVX(-f.getVX());
                // Same bounce test on the vertical axis against alto: with alto 800, y 10 and vy
                // -15, 10 < 20 holds, so vy becomes 15.
                if (f.getY() + f.getVY() > ventana.alto - MARGEN & f.getVY() > 0 | f.getY() < MARGEN & f.getVY() < 0) f.cambiaVY(-f.getVY());
                // Runs after both velocity checks, so a figure about to pass a margin already
                // moves the other way in this step.
                f.mueve(ventana.tiempo);
            }
        }

    }

    public Ventana(int t) {
        super("Ventana de Dibujo");
        // Inicialización de atributos
        figs = new CopyOnWriteArrayList();
        ancho = 800;
        alto = 800;

        // Inicialización del Interfaz del JFrame
        tiempo = t;
        contenedor = this.getContentPane();
        // The panel keeps a back reference so paintComponent and desplaza can read figs, ancho,
        // alto and tiempo.
        sup = new Superficie(this);
        sup.setBackground(Color.white);
        sup.setPreferredSize(new Dimension(ancho, alto));
        contenedor.add(sup);
        //Arrancar el Hilo
        Hilo hi = new Hilo(this);
        // The thread starts before the window is shown and cycles until the program exits.
        hi.start();
        addWindowListener(
                new WindowAdapter() {
                    // Finaliza el programa si se cierra la ventana
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                    // Repinta la superficie al activarse la ventana
                    public void windowActivated(WindowEvent e) {
                        sup.repaint();
                    }
                }
        );

        setVisible(true);
        setSize(ancho, alto);
        // pack resizes the frame to fit the panel's preferred 800x800 size, replacing the size set
        // just before.
        pack();
        validate();
        repaint();

    }

    /**
     * Can be called from any thread; the new figure is drawn on the next repaint and moved by the
     * next desplaza.
     */
    public void anadirFigura(Figura f) {
        figs.add(f);
    }

    static class Hilo extends Thread {
        private final Ventana ventana;

        Hilo(Ventana ventana) {
            this.ventana = ventana;
        }

        public void run() {
            // The loop has no exit, and an interrupt only prints its trace. repaint just queues a
            // paint request, so that paint may happen before or after the following desplaza.
            while (true) {
                ventana.sup.repaint();
                try {
                    sleep(ventana.tiempo);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ventana.sup.desplaza();
            }
        }
    }
}
