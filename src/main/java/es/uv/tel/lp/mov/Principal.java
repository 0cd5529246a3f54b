package es.uv.tel.lp.mov;

import es.uv.tel.lp.p3.Figura;

import java.awt.Color;

// ARRANCA LA VENTANA CON TRES FIGURAS QUE REBOTAN
public class Principal {
    public static void main(String[] args) {
        Ventana v = new Ventana(20);
        v.anadirFigura(new Figura(100, 200, 4, 3, Color.red));
        v.anadirFigura(new Figura(400, 400, -5, 6, Color.green));
        v.anadirFigura(new Figura(600, 150, 7, -4, Color.blue));
    }
}
