package es.uv.tel.lp.p3;

import java.awt.Color;
import java.awt.Graphics;

// FIGURA QUE SE MUEVE Y REBOTA EN LA VENTANA: UN CÍRCULO DE COLOR
public class Figura {
    private static final int RADIO = 10;
    private int x;
    private int y;
    private int vx;
    private int vy;
    private Color color;

    public Figura(int x, int y, int vx, int vy, Color color) {
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.color = color;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getVX() {
        return vx;
    }

    public int getVY() {
        return vy;
    }

    public void cambiaVX(int vx) {
        this.vx = vx;
    }

    public void cambiaVY(int vy) {
        this.vy = vy;
    }

    // Avanza un paso de su velocidad; Ventana comprueba los bordes con x + vx, así que t no escala el paso
    public void mueve(int t) {
        x += vx;
        y += vy;
    }

    public void pinta(Graphics g) {
        g.setColor(color);
        g.fillOval(x - RADIO, y - RADIO, 2 * RADIO, 2 * RADIO);
    }
}
