/*
 * Scales values from a 480 by 320 reference layout to the screen size given at construction; x and
 * y scale each axis on its own.
 */
package com.utilities;

public class AdapterResolution {
	
	private double factorX;
	private double factorY;
	
	private int screenWidth;
	private int screenHeight;
	
	public AdapterResolution(int width, int height) {
		this.screenWidth = width;
		this.screenHeight = height;
		instantiateFactor();
	}
	
	private void instantiateFactor(){
		// The .0 divisors force floating-point division, so a 960 by 640 screen gives both factors
		// 2.0.
		factorY = screenHeight / 320.0;
		factorX = screenWidth / 480.0;
	}
	
	public double y(double valueY) {
		return factorY * valueY;
	}
	
	public double x(double valueX){
		return factorX * valueX;
	}
	
	public int setHeight(int value) {
		// Like setWidth, this takes the smaller factor so both sizes keep their proportions; the
		// int cast truncates, so 5 at factor 1.5 gives 7.
		return factorX < factorY? (int)(value * factorX) : (int)(value * factorY); 
	}
	
	public int setWidth(int value){
		return factorY < factorX? (int)(value * factorY) : (int)(value * factorX);
	}
}
