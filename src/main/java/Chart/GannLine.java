package Chart;

/**
 * Gann line: the 1x1 line of the Gann fan alone, from the first point, one unit of price per unit
 * of time, through the second point. It is placed, drawn, saved and configured as GannFan is.
 */
class GannLine extends GannFan
{

    /**
     * One ratio, so GannFan builds a one-slot line array and draws only the 1x1 line.
     */
    private static final float[] GANN_RATIOS = {1f};

    public GannLine()
    {

    }

    public GannLine(TGraph objTGraph)
    {
        super(objTGraph);
    }

    public String getIndicatorClassName() {
        return ChartConstants.GANN_LINE_TOOL_CLASS_NAME_STRING;
    }

    protected float[] getGannRatios() {
        return GANN_RATIOS;
    }
}
