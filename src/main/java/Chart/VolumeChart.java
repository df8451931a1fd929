package Chart;
// SKELETON (temporary): replaced by the real class
class VolumeChart extends CumulativeVolume {
    public VolumeChart() { super(); }
    public VolumeChart(TGraph t) { super(t); }
}
